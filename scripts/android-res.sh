#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aars (their classes go to
# target/classes) and runs Debian's aapt over the app's and the AARs' resources: R classes to
# target/generated-sources/r, the resource table to target/res.apk (read by Robolectric).
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
target=target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -I "$framework" \
    -F "$target/res.apk" \
    --extra-packages "$extra"
