#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR into target/aars/{main,test}/.
#  1. classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test-only AARs -> target/test-classes
#  2. aapt links src/main/res + every main AAR's res/ against the API-29 framework-res.apk:
#     target/resources.ap_ (what Robolectric loads) and R.java for the app package, the extra packages
#     and every AAR's package (same ids everywhere) -> target/generated-sources/r
#  3. target/test-classes/com/android/tools/test_config.properties tells Robolectric where they are
set -euo pipefail
BASE=$1 TARGET=$2 PKG=$3 EXTRA=$4 FRAMEWORK=$5 PARTS=${6:-all}
AARS=$TARGET/aars
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# the app's sources that are in the build: each line of src/build/sources/*.txt names a file or folder
# under src/main/java; a line that starts with "-" leaves one out. They are linked into target/generated-sources/app.
APP_SRC=$TARGET/generated-sources/app
rm -rf "$APP_SRC"; mkdir -p "$APP_SRC"
LISTS=${SOURCES_LISTS:-$BASE/src/build/sources}  # another folder of part lists, to try a part in one build only
FILES=("$LISTS"/*.txt)
[ "$PARTS" = all ] || FILES=($(echo "$PARTS" | tr ',' '\n' | sed "s#.*#$LISTS/&.txt#"))
LIST=$(cat "${FILES[@]}" | sed 's/#.*//; s/[[:space:]]*$//' | grep -v '^$' || true)
SKIP=$(echo "$LIST" | sed -n 's/^-//p')
for entry in $(echo "$LIST" | grep -v '^-'); do
  find "$BASE/src/main/java/$entry" -type f \( -name '*.kt' -o -name '*.java' \)
done | sort -u | while read -r f; do
  rel=${f#$BASE/src/main/java/}
  for s in $SKIP; do case "$rel" in "$s"|"$s"/*) continue 2;; esac; done
  mkdir -p "$APP_SRC/$(dirname "$rel")"; ln -sf "$f" "$APP_SRC/$rel"
done
echo "android-prepare: $(find "$APP_SRC" -type l | wc -l) app sources in the build"

# unpack target/aars/{main,test}/*.aar (copied there by maven-dependency-plugin) into a directory each
for aar in "$AARS"/main/*.aar "$AARS"/test/*.aar; do
  [ -f "$aar" ] || continue
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$aar" -d "$d"; else (cd "$d" && jar xf "$aar"); fi
done

extract() {  # jar dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
for kind in main test; do
  dest=$TARGET/classes; [ $kind = test ] && dest=$TARGET/test-classes
  mkdir -p "$dest"
  [ -d "$AARS/$kind" ] || continue
  for d in "$AARS/$kind"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do if [ -f "$j" ]; then extract "$j" "$dest"; fi; done
  done
  # a module-info.class on the class path would turn the project into a named module
  rm -f "$dest/module-info.class" "$dest"/META-INF/versions/*/module-info.class "$dest/META-INF/MANIFEST.MF"
done

# aapt (v1) predates the <id name="x"/> shorthand that AAR values use: write it as <item type="id" .../>
for f in "$AARS"/main/*/res/values*/*.xml; do
  [ -f "$f" ] && sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' "$f"
done

# aapt (v1) wants a layout's forward reference to an id in the @+id form
for f in "$AARS"/main/*/res/layout*/*.xml; do [ -f "$f" ] && sed -i 's#"@id/#"@+id/#g' "$f"; done

# aapt links against API-29 framework-res.apk: drop resource dirs for API >= 30 (e.g. values-v31) and
# rename <attr name="android:X"/> refs that API 29 lacks (e.g. android:lStar, API 31) to a local attr android_X,
# which keeps the R.styleable field names (Foo_android_X) that library code reads.
for d in "$AARS"/main/*/res/*-v[3-9][0-9]; do [ -d "$d" ] && rm -rf "$d"; done
KNOWN=$TARGET/framework-attrs.txt
aapt dump resources "$FRAMEWORK" 2>/dev/null | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$KNOWN"
for a in $(cat "$AARS"/main/*/res/values*/*.xml 2>/dev/null | grep -oE '<attr name="android:[A-Za-z0-9_]+"' | sed 's#.*android:##; s#"##' | sort -u); do
  if ! grep -qx "$a" "$KNOWN"; then
    echo "android-prepare: android:$a is not in API 29, renamed to android_$a"
    sed -i "s#<attr name=\"android:$a\" */>#<attr name=\"android_$a\" format=\"float|integer|reference|color|boolean|string|dimension\"/>#g" "$AARS"/main/*/res/values*/*.xml
  fi
done

RES=(-S "$BASE/src/main/res"); PKGS=("$EXTRA")
for d in "$AARS"/main/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && RES+=(-S "${d}res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
EXTRA_PKGS=$(IFS=:; echo "${PKGS[*]}")
# Robolectric (binary resources) takes the manifest compiled into resources.ap_, not android_merged_manifest:
# link the test manifest (the app's + what library manifests would add that tests need) when there is one.
MANIFEST=$BASE/src/main/AndroidManifest.xml
[ -f "$BASE/src/test/AndroidManifest.xml" ] && MANIFEST=$BASE/src/test/AndroidManifest.xml
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES[@]}" -I "$FRAMEWORK" \
  -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_" \
  --custom-package "$PKG" --extra-packages "$EXTRA_PKGS"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prepare: $(ls -d "$AARS"/main/*/ 2>/dev/null | wc -l) main AARs, $(ls -d "$AARS"/test/*/ 2>/dev/null | wc -l) test AARs, ${#RES[@]} res args, R for ${#PKGS[@]}+1 packages"
