#!/bin/bash
# R classes and the resource package, through Debian's aapt (v1), from src/main/res, the manifest
# and each AAR's res (unpacked from android-deps under target/aar-res). aapt v1 knows API 29's
# framework only, so each AAR's res is copied to target/aar-res-clean and entries it can't read are
# rewritten there. Also writes the test_config.properties that Robolectric reads.
set -e
root="$(cd "$(dirname "$0")/.." && pwd)"
target="$1"
clean="$target/aar-res-clean"
rm -rf "$clean" && mkdir -p "$clean" "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/assets"
args=() pkgs=()
for dir in "$target"/aar-res/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$clean/$name"
  # aapt v1: <id name="x"/> must be an item; attributes newer than API 29 become local attrs.
  find "$clean/$name" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:(lStar|fontVariationSettings|dialogCornerRadius|fontProviderSystemFontFamily)"\s*/>#<attr name="android_\1" format="string"/>#g' \
    -e '/<item name="android:(lStar|dialogCornerRadius|fontVariationSettings)"/d' {} +
  # Resource folders with qualifiers the API-29 aapt rejects are left out.
  find "$clean/$name" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
  args+=(-S "$clean/$name")
  [ -n "$pkg" ] && [ "$pkg" != "uk.co.welnevio.android" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -A "$root/src/main/assets" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=uk.co.welnevio.android
PROPS
