#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/ on the class path, and compiles the app's resources
# with theirs into target/resources.ap_ (Debian's aapt v1), as the Android build would.
#   aars.sh main <framework-res.apk>   classes into target/classes, resources and R classes
#   aars.sh test                       test-only AAR classes into target/test-classes
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target
unpack() { # $1: folder of .aar files, $2: where their classes go
  mkdir -p "$t/aar" "$2"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$t/aar/$(basename "$a" .aar)"
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qqo "$j" -x 'META-INF/versions/*' 'module-info.class' -d "$2" 2>/dev/null
    done
  done
  return 0
}
if [ "$1" = test ]; then unpack "$t/aar-test-files" "$t/test-classes"; exit 0; fi

unpack "$t/aar-files" "$t/classes"
res=(-S src/main/res); pkgs=()
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] || continue
  # aapt v1 rejects some forms that aapt2 takes: rewrite the unpacked copies.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
gen="$t/generated-sources/aapt"
mkdir -p "$gen" "$t/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$2" "${res[@]}" -J "$gen" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The checked-in R classes are compiled instead of aapt's.
rm -f "$gen/com/jaltarex/app/R.java" "$gen/androidx/recyclerview/R.java"
