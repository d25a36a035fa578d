#!/usr/bin/env bash
# Maven generate-sources step: unpacks the AARs that Maven copied to target/aars, puts their classes
# on the main (runtime AARs) or test (test-only AARs) class path, and has Debian's aapt make R for
# the app and for every AAR package with resources, plus the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/test-config/com/android/tools"
res=(); pkgs=()
for f in "$T"/aars/test/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  unzip -qo "$f" -d "$d"
  out=$T/test-classes; [ -f "$T/aars/main/$n.aar" ] && out=$T/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ "$out" = "$T/classes" ] && [ -d "$d/res" ]; then
    # aapt 1 does not know aapt2's <id name=".."/> shorthand.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.quanoto.szlr
PROPS
