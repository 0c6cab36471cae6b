#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: aapt.sh <basedir> <build dir>
# Needs target/aar/{main,test}/*.aar from dependency:copy-dependencies (initialize phase).
set -euo pipefail
BASE=$1; OUT=$2
AAR=$OUT/aar; GEN=$OUT/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/classes" "$GEN" "$OUT/test-classes/com/android/tools"

# 1. AAR classes -> target/classes (on the class path of javac, kotlinc and surefire);
#    test-scope AARs (androidx.test:monitor, ...) -> target/test-classes
# AAR res/ is written for aapt2; three of its forms make aapt 1 fail:
#  <id name="x"/>  -> <item type="id" name="x"/>
#  format="..." on a framework attr re-declared in a declare-styleable -> dropped
#  "@id/x" used before the "@+id/x" that declares it (layouts) -> "@+id/x"
aapt2_to_aapt1() {
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}
unpack() { # <folder of .aar files> <dest>
  for aar in "$1"/*.aar; do
    d=${aar%.aar}/
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    if [ -d "$d"res ]; then aapt2_to_aapt1 "$d"res; fi
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack "$AAR/main" "$OUT/classes"
if [ -d "$AAR/test" ]; then unpack "$AAR/test" "$OUT/test-classes"; fi

# 2. resources: app first, then each library as an overlay; an R class for each library package.
#    aapt 1 always gives attr type id 01 (public.xml asking for 0x7f04.... aborts it with
#    "First type is not attr!"), so the app's public.xml is fed to it with 0x7f01 and
#    swap_types.py then swaps type ids 01 and 04 in the apk and in every R.java.
ATTR_TYPE=04
rm -rf "$OUT/aapt-res"; cp -r "$BASE/src/main/res" "$OUT/aapt-res"
for f in "$OUT"/aapt-res/values*/public.xml; do
  if [ -f "$f" ]; then sed -i -E "s#(<public [^>]*type=\"attr\"[^>]*id=\"0x7f)$ATTR_TYPE#\\101#" "$f"; fi
done
resargs=(-S "$OUT/aapt-res"); pkgs=()
for d in "$AAR"/main/*/; do
  if [ -d "$d"res ]; then resargs+=(-S "$d"res); fi
  if [ -s "$d"R.txt ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${resargs[@]}" \
  -I "$FRAMEWORK" -J "$GEN" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$OUT/resources.ap_"
python3 "$BASE/swap_types.py" 0x01 0x$ATTR_TYPE "$OUT/resources.ap_" "$GEN"

# 3. tell Robolectric where the binary resources are
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=hedgehog.tech.ilauncher
PROPS
