#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# copy-dependencies put in target/aar, puts their classes on the class path, links the app's and
# the libraries' resources with aapt into target/resources.ap_ and R classes, and tells Robolectric
# where the manifest and the resources are.
set -euo pipefail
framework=$1
root=$(pwd)
t=$root/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res)
packages=()
unpack() { # aar, folder its classes go to
  local d=$t/aar-x/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
}
for aar in $(ls "$t"/aar/main/*.aar | sort); do unpack "$aar" "$t/classes"; done
for aar in "$t"/aar/test/*.aar; do unpack "$aar" "$t/test-classes"; done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^androidx.cardview$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  -J "$t/generated-sources/r" --custom-package com.prilalia.fertilizerremoval \
  --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.prilalia.fertilizerremoval
EOF
