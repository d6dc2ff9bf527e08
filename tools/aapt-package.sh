#!/usr/bin/env bash
# aapt-package.sh AAPT FRAMEWORK_RES SRC_MAIN TARGET_DIR APP_PACKAGES(colon-separated, hand-written R)
set -euo pipefail
AAPT=$1; FW=$2; SRC=$3; TARGET=$4; APP_PKGS=$5
GEN=$TARGET/aapt-gen; OUT_R=$TARGET/generated-sources/r; APP_R=$TARGET/aapt-app-r
rm -rf "$GEN" "$OUT_R" "$APP_R" "$TARGET/aar-res"; mkdir -p "$GEN" "$OUT_R" "$APP_R"

# unzip each AAR once into target/aars/<name>/
for f in "$TARGET"/aar-files/*.aar; do
  d=$TARGET/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; fi
done

res_args=(-S "$SRC/res")
lib_pkgs=()
for aar in "$TARGET"/aars/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  # an R class only for libraries that declare symbols (non-empty R.txt), as AGP does
  [ -n "$pkg" ] && [ -s "$aar/R.txt" ] && lib_pkgs+=("$pkg")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # copy of the AAR's res/ with aapt2-only syntax rewritten for aapt v1
    fixed=$TARGET/aar-res/$(basename "$aar")
    rm -rf "$fixed"; mkdir -p "$fixed"; cp -r "$aar/res" "$fixed/res"
    [ -n "${AAPT_NO_FIXUPS:-}" ] && { res_args+=(-S "$fixed/res"); continue; }
    find "$fixed/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
      -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
    # android:lStar (API 31) is unknown to the Android 10 framework-res: drop it from XML attributes
    # (no XML in the AARs tried sets it; only core's declare-styleable names it)
    grep -rlZ 'android:lStar=' "$fixed/res" | xargs -0r sed -i 's#android:lStar="[^"]*"##g' || true
    res_args+=(-S "$fixed/res")
  fi
done
extra=$(printf '%s\n' "${lib_pkgs[@]}" | sort -u | paste -sd: -)
app_main=${APP_PKGS%%:*}; app_others=${APP_PKGS#"$app_main"}; app_others=${app_others#:}
[ -n "$app_others" ] && extra="$extra:$app_others"

python3 "$(dirname "$0")/pin-ids.py" "$SRC/../.."
"$AAPT" package -f -m --auto-add-overlay \
  -M "$SRC/AndroidManifest.xml" "${res_args[@]}" \
  -I "$FW" -J "$GEN" --output-text-symbols "$GEN" \
  --extra-packages "$extra" \
  -F "$TARGET/resources.ap_"
# androidx.core (>= 1.7) reads R.styleable.ColorStateListItem_android_lStar on API 31+, but aapt v1
# dropped that styleable entry: alias the field to the app-namespace lStar index so it exists
# (hasValue/getFloat then read app:lStar, which is what core does below API 31)
find "$GEN" -name R.java -exec sed -i \
  's#^\([[:space:]]*public static \(final \)\?int ColorStateListItem_\)lStar\(=\| = \)\([0-9]*\);#&\n\1android_lStar\3\4;#' {} +
# library R classes and the app package's R are compiled; the other app packages' R come from committed sources,
# aapt's versions are kept aside for comparison
(cd "$GEN" && find . -name R.java) | while read -r f; do
  pkg=$(dirname "$f" | sed 's|^\./||; s|/|.|g')
  if [[ ":$app_others:" == *":$pkg:"* ]]; then dest=$APP_R; else dest=$OUT_R; fi
  mkdir -p "$dest/$(dirname "$f")"; cp "$GEN/$f" "$dest/$f"
done
