#!/bin/bash
# Called by the build with every AAR that the project depends on: puts their classes and the R
# classes into target/classes, and the resources, compiled by aapt, into target/resources.apk,
# which Robolectric finds through com/android/tools/test_config.properties.
set -e
classes=target/classes
rm -rf target/aar target/gen
mkdir -p target/aar target/gen $classes/com/android/tools
res=()
packages=()
n=0
for aar in "$@"; do
    n=$((n + 1))
    dir=target/aar/$n
    unzip -qo "$aar" -d $dir
    if [ -f $dir/classes.jar ]; then unzip -qo $dir/classes.jar -d $classes; fi
    if [ -d $dir/res ]; then res+=(-S $dir/res); fi
    packages+=($(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | head -1 | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J target/gen -F target/resources.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -encoding UTF-8 -d $classes $(find target/gen -name R.java)
echo "android_resource_apk=$PWD/target/resources.apk" > $classes/com/android/tools/test_config.properties
