#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs, puts their classes where javac and
# the tests see them, makes R.java and the resource apk with Debian's aapt, and writes the
# properties through which Robolectric finds the manifest and the resources.
# Usage: resources.sh PROJECT_DIR TARGET_DIR
set -euo pipefail
base="$1"
target="$2"
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars"
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$aars/$name"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    # Test-only AARs (androidx.test) go to the test classes alone.
    if [[ "$name" == androidx.test.* ]]; then
        unzip -q -o "$dir/classes.jar" -d "$target/test-classes"
    else
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    "${res_args[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.cyvoto.dhjk
PROPS

# The server stand-in's certificate, trusted by the JVMs of the tests and of the start.
stub="$target/stub"
if [ ! -f "$stub/stub.p12" ]; then
    mkdir -p "$stub"
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=app-server.example" \
        -ext "SAN=dns:app-server.example,dns:maintain.app-server.example,dns:updates.example,dns:api.mch.weixin.qq.com,dns:portal.example,dns:localhost" \
        -keystore "$stub/stub.p12" -storetype PKCS12 -storepass stubpass -keypass stubpass >/dev/null 2>&1
fi
