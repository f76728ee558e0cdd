# Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes,
# target/test-classes), compiles app and library resources with aapt into R.java and a resource
# apk, and points Robolectric at that apk. aapt 1 reads "<id name=" in no values file: rewritten.
set -e
mkdir -p target/generated-sources/r target/classes/com/android/tools
S=""; P=""
for a in target/aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q "../$(basename $a)" classes.jar AndroidManifest.xml 'res/*' 2>/dev/null || true)
  [ -f "$d/classes.jar" ] && (cd target/classes && unzip -oq "../../$d/classes.jar" -x 'META-INF/*' 2>/dev/null)
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && P="$P:$pkg"
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages "${P#:}" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.evtavo.speakingtimer\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/classes/com/android/tools/test_config.properties
mkdir -p target/test-classes
for a in target/test-aars/*.aar; do
  [ -f "target/aars/$(basename $a)" ] && continue
  (cd target/test-classes && unzip -p "../../$a" classes.jar > /tmp/_t.jar && unzip -oq /tmp/_t.jar -x 'META-INF/*')
done
