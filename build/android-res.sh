#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR libraries that
# maven-dependency-plugin copied to BUILD/aar, puts their classes on the class path
# (BUILD/classes) and links the app's resources with theirs through Debian's aapt, which
# writes the R classes and BUILD/resources.ap_ for Robolectric.
set -euo pipefail
BASE=$1
BUILD=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$BUILD/classes" "$BUILD/aar-unpacked" "$BUILD/generated-sources/r"
res_args=()
packages=()
for aar in "$BUILD"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$BUILD/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -n "$dir/classes.jar" -d "$BUILD/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -n "$jar" -d "$BUILD/classes" -x 'META-INF/*'; done
    # aapt v1 rejects <id name="x"/>; the same id written as an item links.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  --custom-package com.priletro.app_bly \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$BUILD/generated-sources/r" -F "$BUILD/resources.ap_"
