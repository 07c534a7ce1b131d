#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml), after maven-dependency-plugin
# copied the AARs to target/aar (compile scope) and target/aar-test (test scope). It
#  1. unpacks each AAR and puts its classes.jar (+ libs/*.jar) into target/classes or target/test-classes,
#  2. compiles src/main/res plus every AAR's res/ with Debian's aapt into target/resources.ap_,
#     writing R.java for the app package and for each library package (--extra-packages),
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
# Usage: android-res.sh <target dir> <java.home>   (run from the project directory)
set -euo pipefail
mkdir -p "$1" && target=$(cd "$1" && pwd) && jar=$2/bin/jar && base=$PWD
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "android-res.sh: needs aapt and $fw: apt-get install aapt android-framework-res" >&2; exit 1
fi
manifest_package() { tr '\r\n\t' '   ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'; }
app_pkg=$(manifest_package src/main/AndroidManifest.xml)

res=(-S src/main/res) pkgs=()
for pair in aar:classes aar-test:test-classes; do
  src=$target/${pair%%:*} dest=$target/${pair#*:}
  mkdir -p "$dest"
  for aar in "$src"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar} stamp=$dest/.aar-$(basename "$aar")
    if [ ! "$stamp" -nt "$aar" ]; then        # unpack once per AAR file
      rm -rf "$dir" && mkdir -p "$dir"
      (cd "$dir" && "$jar" xf "$aar" AndroidManifest.xml R.txt classes.jar libs res)
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$dest" && "$jar" xf "$j"); fi
      done
      rm -f "$dest/META-INF/MANIFEST.MF" && touch "$stamp"
    fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
    # library code reads its own R class, so generate one for every library that had one (R.txt)
    if [ -s "$dir/R.txt" ] || [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      pkgs+=("$(manifest_package "$dir/AndroidManifest.xml")")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | { grep -vx -e "$app_pkg" -e '' || true; } | paste -sd: -)

gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
# app res first: with several -S, aapt lets the first one win (the rest are overlays)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$fw" \
  -J "$gen" ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
# the app keeps its own checked-in Manifest class (custom permissions ACCS, AGOO)
rm -f "$gen/$(echo "$app_pkg" | tr . /)/Manifest.java"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
EOF
