#!/bin/sh
# Called by Maven (generate-sources): puts the classes of the AARs and jars that dependency:copy left in
# target/libs/{main,test} onto the class paths, links the app's resources with every AAR's through aapt v1
# into target/resources.ap_ (library R classes into target/generated-sources/r) and points Robolectric at them.
set -e
t=$PWD/target
if [ ! -e "$t/libs/unpacked" ]; then
  for kind in main test; do
    out=$t/classes; [ $kind = test ] && out=$t/test-classes
    mkdir -p "$out"
    for f in "$t/libs/$kind"/*.jar; do unzip -qo "$f" -d "$out"; done
    for f in "$t/libs/$kind"/*.aar; do
      d=$t/aar/$kind/$(basename "$f" .aar)
      mkdir -p "$d" && unzip -qo "$f" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    done
  done
  # aapt v1 knows neither API 31's android:lStar nor aapt2's <id name=".."/>.
  find "$t/aar/main" -path '*/res/values*' -name '*.xml' -exec sed -i \
    -e 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
  touch "$t/libs/unpacked"
fi
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t"/aar/main/*/AndroidManifest.xml | sort -u | paste -sd:)
res=$(for r in "$t"/aar/main/*/res; do printf ' -S %s' "$r"; done)
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id --extra-packages "$packages" -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res -J "$t/generated-sources/r" -F "$t/resources.ap_"
rm "$t/generated-sources/r/com/soldavia/tripcity_aitripplanner/R.java"
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.soldavia.tripcity_aitripplanner\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
