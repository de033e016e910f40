#!/usr/bin/env bash
# Puts the AAR libraries into the build (Maven puts none on a class path) and makes R with Debian's aapt:
# each AAR's classes.jar and libs/*.jar go into target/classes (test-scope ones into target/test-classes),
# its res/ joins the one aapt run and its package goes into --extra-packages.
set -euo pipefail
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res_dirs=(); pkgs=()
while read -r line; do
  f=$(echo "$line" | grep -o '/[^ ]*\.aar' || true); [ -n "$f" ] || continue
  scope=$(echo "$line" | awk -F: '{print $5}')
  name=$(basename "$f" .aar); d=$T/aar/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    if [ -d "$d/res" ]; then
      # make the res readable by aapt v1
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$d/res" -name '*.xml' ! -path '*values*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF'
  done
  if [ "$scope" != test ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_dirs+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done < $T/aars.txt
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  ${extra:+--extra-packages "$extra"}
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lc.whpskjapp
EOP
