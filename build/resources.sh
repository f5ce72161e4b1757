#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven copied into target/aars (and target/test-aars), puts their
# classes on the class paths, and compiles the app's resources with every library's into the
# resource apk that Robolectric loads, plus the libraries' R classes. The app's R is its own
# R.java: --custom-package keeps aapt from writing a second one.
# Usage: build/resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1
framework=$2

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/test-classes"

resources=(-S src/main/res)
packages=()
for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    dir="$target/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    classes="$target/classes"
    case "$aar" in */test-aars/*) classes="$target/test-classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    case "$aar" in */test-aars/*) continue ;; esac
    if [ -d "$dir/res" ]; then
        # aapt v1 takes <item type="id"> where newer AARs write <id>.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
            -e 's/<id /<item type="id" /g' -e 's#</id>#</item>#g' {} +
        resources+=(-S "$dir/res")
    fi
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
    [ "$package" = androidx.appcompat ] || packages+=("$package")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${resources[@]}" -J "$target/generated-sources/r" \
    --custom-package androidx.appcompat --extra-packages "$extra" -F "$target/app.apk"
