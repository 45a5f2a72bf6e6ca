#!/bin/bash
# Unpacks the AARs onto the class paths and runs Debian's aapt: R.java for the app and each library package,
# and the resource APK that Robolectric loads (named in com/android/tools/test_config.properties).
set -e
target=$1
base=$2
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=() packages=()
for scope in main test; do
    classes=$target/classes
    [ $scope = test ] && classes=$target/test-aar-classes
    for aar in "$target/aars/$scope"/*.aar; do
        name=$(basename "$aar" .aar)
        [ -d "$target/aar/$name" ] && [ $scope = test ] && continue
        mkdir -p "$target/aar/$name"
        unzip -qo "$aar" -d "$target/aar/$name"
        for jar in "$target/aar/$name"/classes.jar "$target/aar/$name"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        [ $scope = test ] && continue
        [ -d "$target/aar/$name/res" ] && res+=(-S "$target/aar/$name/res")
        if [ -s "$target/aar/$name/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$target/aar/$name/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.mirotix
PROPS
