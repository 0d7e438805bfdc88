#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR's classes into target/classes, links the AARs'
# resources with the app's through aapt2 against Debian's framework-res.apk, writes the R classes of the app and of
# every library package, and tells Robolectric where the linked resources and the manifest are.
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/flat" "$T/classes" "$T/test-classes/com/android/tools"
rm -rf "$T/generated-sources/r"
pkgs=()
libs=()
for a in "$T"/aars/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    if [ ! -d "$d" ]; then
        unzip -qo "$a" -d "$d"
        [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        [ -f "$T/flat/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
        libs+=(-R "$T/flat/$n.zip")
    fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml -o "$T/res.apk" --java "$T/generated-sources/r" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${libs[@]}" -R "$T/flat/app.zip"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$(cd "$T" && pwd)/res.apk" "$PWD/src/main/AndroidManifest.xml" \
    > "$T/test-classes/com/android/tools/test_config.properties"
# the class path for compiling single files by hand: the unpacked AAR classes and every jar
echo "$(cd "$T" && pwd)/classes:$(cat "$T/cp.txt")" > "$T/cp.txt.new" && mv "$T/cp.txt.new" "$T/cp.txt"
