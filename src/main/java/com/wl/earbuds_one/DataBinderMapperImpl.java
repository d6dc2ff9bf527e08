/*
 * Resolves data-binding lookups for the app's layouts. A layout resource id is mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to an internal number from 1 to 32, the switch in getDataBinder picks
 * the matching binding class, and the root view's tag must equal that layout's expected string
 * before the binding is built. getLayoutId runs the other way, from a tag string back to a
 * resource id, through InnerLayoutIdLookup, while convertBrIdToString turns the three ids declared
 * in BR into their names. All lookup tables are filled in static initializers and are only read
 * afterwards, so instances carry no state of their own. collectDependencies hands back two further
 * mappers for the caller to consult alongside this one.
 */
package com.wl.earbuds_one;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.databinding.ActivityAboutBindingImpl;
import com.wl.earbuds_one.databinding.ActivityContentBindingImpl;
import com.wl.earbuds_one.databinding.ActivityDeviceEqBindingImpl;
import com.wl.earbuds_one.databinding.ActivityDeviceListBindingImpl;
import com.wl.earbuds_one.databinding.ActivityEarbudsBindingImpl;
import com.wl.earbuds_one.databinding.ActivityEarbudsNameBindingImpl;
import com.wl.earbuds_one.databinding.ActivityFindEarbudsBindingImpl;
import com.wl.earbuds_one.databinding.ActivityLanguageBindingImpl;
import com.wl.earbuds_one.databinding.ActivityOtaUpgradeBindingImpl;
import com.wl.earbuds_one.databinding.ActivityProtocolWebBindingImpl;
import com.wl.earbuds_one.databinding.ActivitySearchAddBindingImpl;
import com.wl.earbuds_one.databinding.ActivitySettingBindingImpl;
import com.wl.earbuds_one.databinding.ActivitySupportSearchBindingImpl;
import com.wl.earbuds_one.databinding.ActivityVolumeTipBindingImpl;
import com.wl.earbuds_one.databinding.EqListItemBindingImpl;
import com.wl.earbuds_one.databinding.EqSeekbarTipBindingImpl;
import com.wl.earbuds_one.databinding.FragmentCustomEqBindingImpl;
import com.wl.earbuds_one.databinding.FragmentEmptyEqBindingImpl;
import com.wl.earbuds_one.databinding.FragmentListEqBindingImpl;
import com.wl.earbuds_one.databinding.IncludeEarbudsToolbarBindingImpl;
import com.wl.earbuds_one.databinding.IncludeToolbarBindingImpl;
import com.wl.earbuds_one.databinding.IncludeToolbarDeviceBindingImpl;
import com.wl.earbuds_one.databinding.IncludeToolbarFitBindingImpl;
import com.wl.earbuds_one.databinding.MenuItemBindingImpl;
import com.wl.earbuds_one.databinding.MenuListWindowBindingImpl;
import com.wl.earbuds_one.databinding.MenuWindowBindingImpl;
import com.wl.earbuds_one.databinding.NoDeviceBindingImpl;
import com.wl.earbuds_one.databinding.ScanDeviceAutoBindingImpl;
import com.wl.earbuds_one.databinding.SearchingLayoutBindingImpl;
import com.wl.earbuds_one.databinding.SearchingNoResultBindingImpl;
import com.wl.earbuds_one.databinding.SearchingResultBindingImpl;
import com.wl.earbuds_one.databinding.SearchingResultItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one kind of lookup, and a result of null or 0 means the id or tag is not
 * one of the layouts or variables registered here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal layout numbers run from 1 to 32 without gaps and must stay above zero, because
     * SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0 as a layout this
     * class does not handle.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYCONTENT = 2;

    private static final int LAYOUT_ACTIVITYDEVICEEQ = 3;

    private static final int LAYOUT_ACTIVITYDEVICELIST = 4;

    private static final int LAYOUT_ACTIVITYEARBUDS = 5;

    private static final int LAYOUT_ACTIVITYEARBUDSNAME = 6;

    private static final int LAYOUT_ACTIVITYFINDEARBUDS = 7;

    private static final int LAYOUT_ACTIVITYLANGUAGE = 8;

    private static final int LAYOUT_ACTIVITYOTAUPGRADE = 9;

    private static final int LAYOUT_ACTIVITYPROTOCOLWEB = 10;

    private static final int LAYOUT_ACTIVITYSEARCHADD = 11;

    private static final int LAYOUT_ACTIVITYSETTING = 12;

    private static final int LAYOUT_ACTIVITYSUPPORTSEARCH = 13;

    private static final int LAYOUT_ACTIVITYVOLUMETIP = 14;

    private static final int LAYOUT_EQLISTITEM = 15;

    private static final int LAYOUT_EQSEEKBARTIP = 16;

    private static final int LAYOUT_FRAGMENTCUSTOMEQ = 17;

    private static final int LAYOUT_FRAGMENTEMPTYEQ = 18;

    private static final int LAYOUT_FRAGMENTLISTEQ = 19;

    private static final int LAYOUT_INCLUDEEARBUDSTOOLBAR = 20;

    private static final int LAYOUT_INCLUDETOOLBAR = 21;

    private static final int LAYOUT_INCLUDETOOLBARDEVICE = 22;

    private static final int LAYOUT_INCLUDETOOLBARFIT = 23;

    private static final int LAYOUT_MENUITEM = 24;

    private static final int LAYOUT_MENULISTWINDOW = 25;

    private static final int LAYOUT_MENUWINDOW = 26;

    private static final int LAYOUT_NODEVICE = 27;

    private static final int LAYOUT_SCANDEVICEAUTO = 28;

    private static final int LAYOUT_SEARCHINGLAYOUT = 29;

    private static final int LAYOUT_SEARCHINGNORESULT = 30;

    private static final int LAYOUT_SEARCHINGRESULT = 31;

    private static final int LAYOUT_SEARCHINGRESULTITEM = 32;

    /**
     * Maps each R.layout resource id to its internal number; the initial capacity of 32 matches
     * the 32 entries put below, so the array need not grow while being filled.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

    static {
        // Filled once when the class is initialised. Adding a layout takes a new constant, a put
        // here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup; leaving out any
        // one of these leaves that layout unresolved by at least one of the lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_content, LAYOUT_ACTIVITYCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_device_eq, LAYOUT_ACTIVITYDEVICEEQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_earbuds, LAYOUT_ACTIVITYEARBUDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_earbuds_name, LAYOUT_ACTIVITYEARBUDSNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_find_earbuds, LAYOUT_ACTIVITYFINDEARBUDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_ota_upgrade, LAYOUT_ACTIVITYOTAUPGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_protocol_web, LAYOUT_ACTIVITYPROTOCOLWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_search_add, LAYOUT_ACTIVITYSEARCHADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_support_search, LAYOUT_ACTIVITYSUPPORTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.activity_volume_tip, LAYOUT_ACTIVITYVOLUMETIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.eq_list_item, LAYOUT_EQLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.eq_seekbar_tip, LAYOUT_EQSEEKBARTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.fragment_custom_eq, LAYOUT_FRAGMENTCUSTOMEQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.fragment_empty_eq, LAYOUT_FRAGMENTEMPTYEQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.fragment_list_eq, LAYOUT_FRAGMENTLISTEQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.include_earbuds_toolbar, LAYOUT_INCLUDEEARBUDSTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.include_toolbar_device, LAYOUT_INCLUDETOOLBARDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.include_toolbar_fit, LAYOUT_INCLUDETOOLBARFIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.menu_item, LAYOUT_MENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.menu_list_window, LAYOUT_MENULISTWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.menu_window, LAYOUT_MENUWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.no_device, LAYOUT_NODEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.scan_device_auto, LAYOUT_SCANDEVICEAUTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.searching_layout, LAYOUT_SEARCHINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.searching_no_result, LAYOUT_SEARCHINGNORESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.searching_result, LAYOUT_SEARCHINGRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.wl.earbuds_one.R.layout.searching_result_item, LAYOUT_SEARCHINGRESULTITEM);
    }

    /**
     * Builds the binding for a single root view. Example: for R.layout.activity_about the table
     * yields 1, the switch reaches LAYOUT_ACTIVITYABOUT, and the view's tag must be
     * "layout/activity_about_0" for an ActivityAboutBindingImpl to be returned; any other tag
     * throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // A resource id that was never put in the table comes back as 0, the SparseIntArray
        // default, which skips the whole block and ends in the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for registered layouts, so a view without a tag belonging to
            // some other layout yields null rather than an exception.
            final Object tag = view.getTag();
            // A registered layout whose root carries no tag cannot be matched against any expected
            // string, so this fails hard instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, and none falls through; since the
            // table only ever stores 1 to 32, each number it yields has a case here.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    // equals is called on the string literal, so a tag of another type, such as an
                    // Integer, simply fails the test instead of causing a ClassCastException.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(component, view);
                    }
                    // The received tag is put in the message so a mismatch can be traced to the
                    // view that supplied it.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONTENT: {
                    if ("layout/activity_content_0".equals(tag)) {
                        return new ActivityContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICEEQ: {
                    if ("layout/activity_device_eq_0".equals(tag)) {
                        return new ActivityDeviceEqBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_eq is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICELIST: {
                    if ("layout/activity_device_list_0".equals(tag)) {
                        return new ActivityDeviceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEARBUDS: {
                    if ("layout/activity_earbuds_0".equals(tag)) {
                        return new ActivityEarbudsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_earbuds is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEARBUDSNAME: {
                    if ("layout/activity_earbuds_name_0".equals(tag)) {
                        return new ActivityEarbudsNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_earbuds_name is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFINDEARBUDS: {
                    if ("layout/activity_find_earbuds_0".equals(tag)) {
                        return new ActivityFindEarbudsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_find_earbuds is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLANGUAGE: {
                    if ("layout/activity_language_0".equals(tag)) {
                        return new ActivityLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOTAUPGRADE: {
                    if ("layout/activity_ota_upgrade_0".equals(tag)) {
                        return new ActivityOtaUpgradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ota_upgrade is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROTOCOLWEB: {
                    if ("layout/activity_protocol_web_0".equals(tag)) {
                        return new ActivityProtocolWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_protocol_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHADD: {
                    if ("layout/activity_search_add_0".equals(tag)) {
                        return new ActivitySearchAddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_add is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUPPORTSEARCH: {
                    if ("layout/activity_support_search_0".equals(tag)) {
                        return new ActivitySupportSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_support_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVOLUMETIP: {
                    if ("layout/activity_volume_tip_0".equals(tag)) {
                        return new ActivityVolumeTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_volume_tip is invalid. Received: " + tag);
                }
                // Same pattern as the screens above: the literal tested here must be identical to
                // the key registered for eq_list_item in InnerLayoutIdLookup.
                case  LAYOUT_EQLISTITEM: {
                    if ("layout/eq_list_item_0".equals(tag)) {
                        return new EqListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for eq_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EQSEEKBARTIP: {
                    if ("layout/eq_seekbar_tip_0".equals(tag)) {
                        return new EqSeekbarTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for eq_seekbar_tip is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCUSTOMEQ: {
                    if ("layout/fragment_custom_eq_0".equals(tag)) {
                        return new FragmentCustomEqBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_custom_eq is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEMPTYEQ: {
                    if ("layout/fragment_empty_eq_0".equals(tag)) {
                        return new FragmentEmptyEqBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_empty_eq is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLISTEQ: {
                    if ("layout/fragment_list_eq_0".equals(tag)) {
                        return new FragmentListEqBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_list_eq is invalid. Received: " + tag);
                }
                // Included layouts go through the same tag test, so the root of an included view
                // must carry the tag of its own layout.
                case  LAYOUT_INCLUDEEARBUDSTOOLBAR: {
                    if ("layout/include_earbuds_toolbar_0".equals(tag)) {
                        return new IncludeEarbudsToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_earbuds_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDETOOLBAR: {
                    if ("layout/include_toolbar_0".equals(tag)) {
                        return new IncludeToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDETOOLBARDEVICE: {
                    if ("layout/include_toolbar_device_0".equals(tag)) {
                        return new IncludeToolbarDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_toolbar_device is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDETOOLBARFIT: {
                    if ("layout/include_toolbar_fit_0".equals(tag)) {
                        return new IncludeToolbarFitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_toolbar_fit is invalid. Received: " + tag);
                }
                case  LAYOUT_MENUITEM: {
                    if ("layout/menu_item_0".equals(tag)) {
                        return new MenuItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MENULISTWINDOW: {
                    if ("layout/menu_list_window_0".equals(tag)) {
                        return new MenuListWindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_list_window is invalid. Received: " + tag);
                }
                case  LAYOUT_MENUWINDOW: {
                    if ("layout/menu_window_0".equals(tag)) {
                        return new MenuWindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_window is invalid. Received: " + tag);
                }
                case  LAYOUT_NODEVICE: {
                    if ("layout/no_device_0".equals(tag)) {
                        return new NoDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for no_device is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANDEVICEAUTO: {
                    if ("layout/scan_device_auto_0".equals(tag)) {
                        return new ScanDeviceAutoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_device_auto is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHINGLAYOUT: {
                    if ("layout/searching_layout_0".equals(tag)) {
                        return new SearchingLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for searching_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHINGNORESULT: {
                    if ("layout/searching_no_result_0".equals(tag)) {
                        return new SearchingNoResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for searching_no_result is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHINGRESULT: {
                    if ("layout/searching_result_0".equals(tag)) {
                        return new SearchingResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for searching_result is invalid. Received: " + tag);
                }
                // Last internal number, 32; a layout added after it would take 33, and the initial
                // capacities of 32 in the tables would then only mean they grow while being
                // filled.
                case  LAYOUT_SEARCHINGRESULTITEM: {
                    if ("layout/searching_result_item_0".equals(tag)) {
                        return new SearchingResultItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for searching_result_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the
        // caller this mapper does not own the layout, so other mappers, such as those from
        // collectDependencies, can be tried.
        return null;
    }

    /**
     * Overload for a layout given as several root views. It returns null for a null or empty array
     * and for unregistered layouts, and for registered ones it only checks that the first view has
     * a tag; every path that does not throw ends in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Guards the views[0] access below; an empty array would otherwise throw
        // ArrayIndexOutOfBoundsException, and a null array a NullPointerException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same table as the single-view overload, with 0 again standing for an unregistered
        // resource id.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Also the result for a registered layout whose first view does carry a tag, since no
        // binding is built on this path.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string to the R.layout id. Example: "layout/menu_item_0"
     * gives R.layout.menu_item, while any string not registered in InnerLayoutIdLookup gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered before touching the map and gets the same 0 as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // First access to InnerLayoutIdLookup.sKeys is what triggers that holder's static
        // initializer and fills the map.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map stores Integer, so a miss yields null; the ternary turns that into 0 before
        // unboxing, which would otherwise throw a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a BR id into its variable name. Example: 1 gives "click"; any id other than 0, 1 or 2
     * gives null, because SparseArray.get returns null for an absent key and the value is passed
     * back unchecked.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns two more mappers, one from the data binding baseAdapters package and one from the
     * me.hgj.jetpackmvvm package; a fresh list with fresh mapper instances is built on every call,
     * sized for exactly those two entries.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: its table is built only when convertBrIdToString first reads sKeys, following
     * Java's rule that a nested class is initialised on first use of its static members.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 3 matches the three puts below, one per constant in BR.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Keys and names must match the constants in BR (0 _all, 1 click, 2 viewModel);
            // changing BR without updating these makes convertBrIdToString return a wrong name or
            // null.
            sKeys.put(0, "_all");
            sKeys.put(1, "click");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * Holder for the tag-to-layout table read by getLayoutId, initialised lazily on the first call
     * in the same way as InnerBrLookup.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the exact tag string, one entry per internal layout constant, 32 in all; any
         * difference in spelling or suffix makes getLayoutId miss and return 0.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

        static {
            // Each key here must be identical to the literal tested in the matching getDataBinder
            // case, or getLayoutId and getDataBinder will disagree about the same view.
            sKeys.put("layout/activity_about_0", com.wl.earbuds_one.R.layout.activity_about);
            sKeys.put("layout/activity_content_0", com.wl.earbuds_one.R.layout.activity_content);
            sKeys.put("layout/activity_device_eq_0", com.wl.earbuds_one.R.layout.activity_device_eq);
            sKeys.put("layout/activity_device_list_0", com.wl.earbuds_one.R.layout.activity_device_list);
            sKeys.put("layout/activity_earbuds_0", com.wl.earbuds_one.R.layout.activity_earbuds);
            sKeys.put("layout/activity_earbuds_name_0", com.wl.earbuds_one.R.layout.activity_earbuds_name);
            sKeys.put("layout/activity_find_earbuds_0", com.wl.earbuds_one.R.layout.activity_find_earbuds);
            sKeys.put("layout/activity_language_0", com.wl.earbuds_one.R.layout.activity_language);
            sKeys.put("layout/activity_ota_upgrade_0", com.wl.earbuds_one.R.layout.activity_ota_upgrade);
            sKeys.put("layout/activity_protocol_web_0", com.wl.earbuds_one.R.layout.activity_protocol_web);
            sKeys.put("layout/activity_search_add_0", com.wl.earbuds_one.R.layout.activity_search_add);
            sKeys.put("layout/activity_setting_0", com.wl.earbuds_one.R.layout.activity_setting);
            sKeys.put("layout/activity_support_search_0", com.wl.earbuds_one.R.layout.activity_support_search);
            sKeys.put("layout/activity_volume_tip_0", com.wl.earbuds_one.R.layout.activity_volume_tip);
            sKeys.put("layout/eq_list_item_0", com.wl.earbuds_one.R.layout.eq_list_item);
            sKeys.put("layout/eq_seekbar_tip_0", com.wl.earbuds_one.R.layout.eq_seekbar_tip);
            sKeys.put("layout/fragment_custom_eq_0", com.wl.earbuds_one.R.layout.fragment_custom_eq);
            sKeys.put("layout/fragment_empty_eq_0", com.wl.earbuds_one.R.layout.fragment_empty_eq);
            sKeys.put("layout/fragment_list_eq_0", com.wl.earbuds_one.R.layout.fragment_list_eq);
            sKeys.put("layout/include_earbuds_toolbar_0", com.wl.earbuds_one.R.layout.include_earbuds_toolbar);
            sKeys.put("layout/include_toolbar_0", com.wl.earbuds_one.R.layout.include_toolbar);
            sKeys.put("layout/include_toolbar_device_0", com.wl.earbuds_one.R.layout.include_toolbar_device);
            sKeys.put("layout/include_toolbar_fit_0", com.wl.earbuds_one.R.layout.include_toolbar_fit);
            sKeys.put("layout/menu_item_0", com.wl.earbuds_one.R.layout.menu_item);
            sKeys.put("layout/menu_list_window_0", com.wl.earbuds_one.R.layout.menu_list_window);
            sKeys.put("layout/menu_window_0", com.wl.earbuds_one.R.layout.menu_window);
            sKeys.put("layout/no_device_0", com.wl.earbuds_one.R.layout.no_device);
            sKeys.put("layout/scan_device_auto_0", com.wl.earbuds_one.R.layout.scan_device_auto);
            sKeys.put("layout/searching_layout_0", com.wl.earbuds_one.R.layout.searching_layout);
            sKeys.put("layout/searching_no_result_0", com.wl.earbuds_one.R.layout.searching_no_result);
            sKeys.put("layout/searching_result_0", com.wl.earbuds_one.R.layout.searching_result);
            sKeys.put("layout/searching_result_item_0", com.wl.earbuds_one.R.layout.searching_result_item);
        }
    }
}
