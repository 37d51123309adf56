#!/bin/bash
# Builds Android resources for a Maven build with Debian's aapt (v1) and unpacks AAR classes.
# Usage: build-res.sh <basedir> <builddir> <app-package> [extra R packages, ':'-separated]
# Reads <builddir>/aar-main.txt and <builddir>/aar-test.txt (dependency:build-classpath output,
# ':'-separated .aar paths in resolution order). Writes:
#   <builddir>/classes, <builddir>/test-classes   classes.jar + libs/*.jar of the AARs
#   <builddir>/generated-sources/r                R.java for the app and every AAR package
#   <builddir>/resources.ap_                      compiled resources + binary manifest
#   <builddir>/test-classes/com/android/tools/test_config.properties   for Robolectric
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; MORE=${4:-}
HERE=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
SWAP=${RES_TYPE_SWAP:-01:04}   # aapt v1 needs attr at type 01; the app's code needs anim there
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

explode() { # <list-file> <unpack-dir> <classes-dir> [prefix: keep the dir, take the jars only]
  local list=$1 dir=$2 classes=$3 only=${4:-} i=0 aar d j
  [ -n "$only" ] || rm -rf "$dir"; mkdir -p "$dir" "$classes"
  [ -s "$list" ] || return 0
  for aar in $(tr ':' ' ' < "$list"); do
    i=$((i+1)); d=$(printf '%s/%s%03d-%s' "$dir" "$only" $i "$(basename "$aar" .aar)")
    mkdir -p "$d"; unzip -q -o "$aar" ${only:+classes.jar} -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$classes"; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi; done
  done
}
explode "$OUT/aar-main.txt" "$OUT/aar/main" "$OUT/classes"
explode "$OUT/aar-test.txt" "$OUT/aar/test" "$OUT/test-classes"
explode "$OUT/aar-classes.txt" "$OUT/aar/main" "$OUT/classes" c   # classes only: no res, no R

# aapt v1 does not know AAPT2's <id name="x"/> shorthand, nor a format on a framework attr in a
# declare-styleable, nor a forward @id/ reference to an id created later in the same file
if [ -d "$OUT/aar/main" ]; then
  find "$OUT"/aar/main -path '*/res/values*' -name '*.xml' -exec \
    sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
              -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$OUT"/aar/main -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec \
    sed -i -E 's#"@id/#"@+id/#g' {} +
fi

# the app's res, with public.xml ids moved into aapt's type order
rm -rf "$OUT/res-app"; cp -r "$BASE/src/main/res" "$OUT/res-app"
for f in "$OUT"/res-app/values*/public.xml; do
  if [ -f "$f" ]; then java "$HERE/ResTypeSwap.java" xml "$f" "$SWAP"; fi
done

RES_ARGS=(-S "$OUT/res-app"); PKGS=()
for d in "$OUT"/aar/main/*/; do
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]:-}" $(tr ':' ' ' <<< "$MORE") | grep . | sort -u | paste -sd: -)
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${RES_ARGS[@]}" \
  $([ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets") \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$OUT/generated-sources/r" -F "$OUT/resources-aapt.ap_"
java "$HERE/ResTypeSwap.java" apk "$OUT/resources-aapt.ap_" "$OUT/resources.ap_" "$SWAP"
java "$HERE/ResTypeSwap.java" java "$OUT/generated-sources/r" "$SWAP"

# A hand-written top-level class src/main/java/<pkg>/R$<type>.java has the binary name of the
# generated nested class <pkg>.R.<type> (javac: "duplicate class"): drop the generated one.
while IFS= read -r f; do
  rel=${f#"$BASE/src/main/java/"}; type=$(basename "$rel" .java); type=${type#R\$}
  r="$OUT/generated-sources/r/$(dirname "$rel")/R.java"
  if [ -f "$r" ]; then
    awk -v t="$type" '$0 ~ "^    public static final class " t " \\{" {skip=1; next}
                      skip && $0 ~ /^    }/ {skip=0; next} !skip' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
    echo "build-res: using hand-written $rel instead of the generated R.$type"
  fi
done < <(find "$BASE/src/main/java" -name 'R$*.java' 2>/dev/null)

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
