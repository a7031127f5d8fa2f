#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven copied to target/aar (and target/aar-test), puts their classes
# on the class path (target/classes, target/test-classes) and compiles their resources with the app's
# through Debian's aapt into target/generated-sources/r (R.java) and target/resources.ap_; builds the
# Comandy stand-in library (stubs/native) into target/native.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for scope in aar aar-test; do
  out=$t/classes; [ $scope = aar-test ] && out=$t/test-classes
  for a in $t/$scope/*.aar; do
    [ -e "$a" ] || continue
    [ $scope = aar-test ] && [ -e $t/aar/$(basename "$a") ] && continue
    d=$t/aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
    [ $scope = aar ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 knows neither aapt2's <id name=".."/> nor the API 31 attribute android:lStar
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
        -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g' \
        -e 's/android:lStar/android_lStar/g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk ${extra:+--extra-packages $extra} \
  -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/native
gcc -shared -fPIC -O2 -o $t/native/libcomandy.so stubs/native/comandy.c -lcurl
