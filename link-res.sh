#!/usr/bin/env bash
# Links src/main/res with Debian's aapt, each resource at the id R.java gives it, and readies Robolectric's class path.
# Run by Maven (process-resources) with the paths of the android-all jar and the androidx.test monitor AAR.
set -eu
android_all=$1 monitor=$2 t=$PWD/target
mkdir -p "$t/ids/values" "$t/test-classes/com/android/tools"
awk '/final class/ {type = $5}
  /static int/ {name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
    print "<public type=\"" type "\" name=\"" name "\" id=\"" $6 "\"/>"}
  BEGIN {print "<resources>"} END {print "</resources>"}' src/main/java/com/evvario/yoova/R.java > "$t/ids/values/public.xml"
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S "$t/ids" --auto-add-overlay \
  -I "$android_all" -F "$t/app.ap_"
unzip -p "$monitor" classes.jar > "$t/monitor.jar"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/app.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$t/test-classes/com/android/tools/test_config.properties"
