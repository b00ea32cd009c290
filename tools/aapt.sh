#!/usr/bin/env bash
# Build step of the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar/<scope>/, puts their classes on the class path, runs Debian's aapt for R.java and the
# resource apk, and writes Robolectric's test_config.properties.
# Arguments: project dir, build dir, app package.
set -euo pipefail
base=$1; out=$2; pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $fw ] && command -v unzip >/dev/null \
  || { echo "needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
x=$out/aar/x; mkdir -p $x $out/classes $out/test-classes
res=(); assets=(); pkgs=(com.calsator.libs)
for scope in compile provided runtime test; do
  for aar in $out/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=$x/$(basename "$aar" .aar)
    if [ ! -d $d ]; then
      rm -rf $d.tmp; mkdir -p $d.tmp; unzip -q -o "$aar" -d $d.tmp
      if [ -d $d.tmp/res ]; then
        # aapt v1 cannot read three aapt2-only forms
        find $d.tmp/res -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find $d.tmp/res -name '*.xml' -not -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
      fi
      mv $d.tmp $d
    fi
    dest=$out/classes; [ $scope = test ] && dest=$out/test-classes
    for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $dest -x "META-INF/*" 2>/dev/null || true; done
    if [ -d $d/res ] && [ -s $d/R.txt ]; then
      res+=(-S $d/res)
      pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
    fi
    [ -d $d/assets ] && assets+=(-A $d/assets)
  done
done
[ -d $base/src/main/assets ] && assets=(-A $base/src/main/assets "${assets[@]}")
gen=$out/generated-sources/r
stamp=$out/aapt.stamp
if [ -f $stamp ] && [ -z "$(find $base/src/main/res $base/src/main/AndroidManifest.xml -newer $stamp 2>/dev/null | head -1)" ] && [ -z "$(find $x -maxdepth 1 -newer $stamp | head -1)" ] \
   && { [ ! -d $base/src/main/assets ] || [ -z "$(find $base/src/main/assets -newer $stamp | head -1)" ]; }; then
  echo "aapt: up to date"
else
  rm -rf $gen; mkdir -p $gen
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M $base/src/main/AndroidManifest.xml -S $base/src/main/res "${res[@]}" "${assets[@]}" \
    -I $fw -J $gen -F $out/resources.ap_ \
    --extra-packages $(IFS=:; echo "${pkgs[*]}")
  touch $stamp
fi
mkdir -p $out/test-classes/com/android/tools
cat > $out/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
P
