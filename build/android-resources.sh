#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar-files (group-qualified folders), puts each AAR's
# classes.jar contents on the class path (target/classes), and runs Debian's aapt once over the app's
# res and the res of every AAR: R for the app and for each AAR package, and the resource apk that
# Robolectric loads.
set -euo pipefail
base=$1
target=${2:-$base/target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/android"
res_args=()
packages=()
while IFS= read -r aar; do
  rel=${aar#"$target/aar-files/"}
  dir=$target/aar/${rel%/*}
  if [ ! -f "$dir/AndroidManifest.xml" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.on-classpath" ]; then
    (cd "$target/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF/MANIFEST.MF)
    touch "$dir/.on-classpath"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < <(find "$target/aar-files" -name '*.aar' | sort)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/android/resources.ap_"
