package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.wl.oneodio.DataBinderMapperImpl());
  }
}
