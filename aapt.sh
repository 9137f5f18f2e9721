#!/usr/bin/env bash
# Run by the build (pom.xml): unpacks the AARs that it copied to target/aars, puts their classes
# beside the app's (main) or the tests' (test), and makes R and the resource APK with aapt from
# the app's and the main AARs' resources.
set -eu
aars=target/aars
res=()
pkgs=()
unpack() {
  for a in "$aars/$1"/*.aar; do
    d=${a%.aar}
    rm -rf "$d"
    mkdir -p "$d" "$2"
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then
      unzip -qo "$d/classes.jar" -d "$2"
    fi
    if [ "$1" = main ]; then
      if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
      fi
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
  done
}
unpack main target/classes
unpack test target/test-classes
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
