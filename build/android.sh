#!/usr/bin/env bash
# Android part of the build, run by Maven in initialize (see pom.xml), with the build folder:
# copies the files of src/main/java that build/sources.txt lists (and $EXTRA_SOURCES, for trying
# more) into BUILD/filtered-src, the source root; unpacks the AARs that maven-dependency-plugin copied (classes into target/classes, test AARs into
# target/test-classes), mends what aapt v1 rejects in their resources, compiles all resources with
# aapt into target/resources.ap_ and R.java, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/generated-sources/r"

unpack() { # aar, classes dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'; done
    if [ -d "$dir/res" ]; then
      # aapt v1: an android: attr in a styleable takes no format; <id name> is <item type="id">;
      # a forward @id/ in a layout needs @+id/.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's/(<attr name="android:[A-Za-z]+")[^/>]*format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/g' \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's/"@id\//"@+id\//g' {} +
    fi
    touch "$dir/.done"
  fi
}

rm -rf "$T/filtered-src" && mkdir -p "$T/filtered-src"
( cd src/main/java
  for entry in $(grep -v '^#' ../../../build/sources.txt) ${EXTRA_SOURCES:-}; do
    find "$entry" -name '*.java' -o -name '*.kt'
  done | sort -u | xargs -r cp --parents -t "$T/filtered-src" )

for aar in "$T"/aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/classes"; done
for aar in "$T"/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/test-classes"; done

args=()
packages=()
for aar in "$T"/aars/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
  # an R only for the libraries whose classes use their own (R.txt lists their symbols)
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# the app's assets and the AARs' (such as the device-name database), merged into one folder
rm -rf "$T/assets" && mkdir -p "$T/assets"
for dir in "$T"/aar/*/assets src/main/assets; do [ -d "$dir" ] && cp -r "$dir"/. "$T/assets"/; done
[ -n "$(ls -A "$T/assets")" ] && args+=(-A "$T/assets")
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${args[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.quareto
EOF
