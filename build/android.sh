#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, and has aapt make R.java and the resource apk Robolectric reads.
# Arguments: the AAR folder, the main classes folder, the test classes folder.
set -euo pipefail
aars=$1 main_out=$2 test_out=$3
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$main_out" "$test_out" "$top/target/generated-sources/r"
res_args=() packages=()
for kind in main test; do
  out=$main_out; [ $kind = test ] && out=$test_out
  for aar in "$aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    [ $kind = test ] && [ -e "$aars/main/$(basename "$aar")" ] && continue
    dir="$aars/unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
      # Debian's aapt rejects the short <id name="x"/> form
      find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' {} +
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && (cd "$out" && jar xf "$jar")
    done
    rm -rf "$out/META-INF"
    if [ $kind = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$top/target/generated-sources/r" -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$top/src/main/assets" -S "$top/src/main/res" \
  "${res_args[@]}" ${extra:+--extra-packages "$extra"} -F "$top/target/resources.ap_"
