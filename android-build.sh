#!/bin/bash
# Android part of the build, run by the pom: puts the unpacked AARs' classes on the class paths,
# links their resources with the app's through Debian's aapt, and writes what Robolectric reads.
set -e
aar=$1; target=$2; base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/test-libs" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
packages=app.core; res=()
for file in "$aar"/*.aar; do
  dir=${file%.aar}/
  [ -d "$dir" ] && [ "$dir" -nt "$file" ] || { rm -rf "$dir"; unzip -qo "$file" -d "$dir"; }
  out="$target/classes"; [ "$(basename "$dir")" = monitor ] && out="$target/test-libs"
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  if [ -d "$dir"res ]; then
    find "$dir"res -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' {} +
    find "$dir"res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "${dir}res")
  fi
  packages=$packages:$(grep -o 'package="[^"]*"' "$dir"AndroidManifest.xml | cut -d'"' -f2)
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.sweettangerine.oof
PROPS
