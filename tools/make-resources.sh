#!/bin/bash
# Android part of the Maven build (run by exec-maven-plugin at generate-sources):
# the AARs' classes go to target/classes (androidx.test:monitor's to target/test-classes),
# aapt makes R for the app, its modules and the AARs, and the resource package that
# Robolectric reads (named in com/android/tools/test_config.properties on the test class path).
set -euo pipefail
target="$1"
base="$(cd "$target/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
for dir in aar test-aar; do
  for file in "$target/$dir"/*.aar; do
    rm -rf "${file%.aar}" && unzip -qo "$file" -d "${file%.aar}"
  done
done
# unzip's 11: the jar holds nothing but META-INF (an umbrella AAR such as support-v4)
classes() { unzip -qo "$1" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; }
res_args=()
packages="de.elmenex.module.android.listengine:de.elmenex.module.android.bannerengine"
for aar in "$target"/aar/*/; do
  [ -f "$aar/classes.jar" ] && classes "$aar/classes.jar" "$target/classes"
  for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && classes "$lib" "$target/classes"; done
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
for aar in "$target"/test-aar/*/; do
  [ -f "$aar/classes.jar" ] && classes "$aar/classes.jar" "$target/test-classes"
done

aapt package -m -f --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=de.elmenex.messeapp.core
PROPS
