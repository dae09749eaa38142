#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes in target/classes,
# and runs aapt over the app's resources and theirs: R goes to target/generated-sources/r and
# the binary resources to target/resources.ap_ (Robolectric reads both).
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r"
res_args=()
packages=()
for aar in "$T"/aar-files/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        (cd "$dir" && unzip -q -o "../../../$aar")
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$T/classes" && unzip -q -o "../../$jar" -x 'META-INF/*')
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    $( [ -d src/main/assets ] && echo "-A src/main/assets") \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    ${extra:+--extra-packages "$extra"}
# The compiler's exclude of the first commit's stale androidx/cardview/R.java drops the generated
# copy as well (the pattern matches in every source root), so that one class is compiled here.
if [ -f "$T/generated-sources/r/androidx/cardview/R.java" ]; then
    javac -nowarn -d "$T/classes" "$T/generated-sources/r/androidx/cardview/R.java"
fi
