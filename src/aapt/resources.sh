#!/bin/bash
# Unpacks the aar dependencies (classes into target/classes or target/test-classes), builds R and
# target/resources.ap_ with aapt, and writes Robolectric's test_config.properties. Run by the pom.
set -e
cd "$(dirname "$0")/../.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for scope in main test; do
    dest=$T/classes
    [ $scope = test ] && dest=$T/test-classes
    mkdir -p "$dest"
    for aar in "$T"/aar/$scope/*.aar; do
        [ -f "$aar" ] || continue
        dir=${aar%.aar}
        if [ ! -d "$dir" ]; then
            unzip -qo "$aar" -d "$dir"
            if [ -d "$dir/res" ]; then
                # aapt1 rejects some aapt2-era syntax: rewrite the unpacked copies only.
                find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                    -e '/<attr[^>]*name="android:/ s/ format="[^"]*"//' {} +
                find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
            fi
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qn "$jar" -d "$dest"
        done
    done
done

if [ ! -f "$T/android-ext.apk" ]; then
    aapt package -f -x -M src/aapt/android-ext/AndroidManifest.xml -S src/aapt/android-ext/res \
        -I $FRAMEWORK -F "$T/android-ext.apk" 2>&1
fi

if [ ! -f "$T/resources.ap_" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer "$T/resources.ap_")" ]; then
    args=(-S src/main/res)
    packages=()
    for dir in "$T"/aar/main/*/; do
        [ -d "$dir/res" ] && args+=(-S "$dir/res")
        packages+=("$(grep -v '^[[:space:]]*<!--' "$dir/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)")
    done
    rm -rf "$T/generated-sources/r"
    mkdir -p "$T/generated-sources/r"
    if ! out=$(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
            -I "$T/android-ext.apk" "${args[@]}" -J "$T/generated-sources/r" \
            --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_" 2>&1); then
        echo "$out" | grep -v 'ResourceType W'
        rm -f "$T/resources.ap_"
        exit 1
    fi
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.privavel.iddaaskoranaliz
EOT
