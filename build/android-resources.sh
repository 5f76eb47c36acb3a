#!/usr/bin/env bash
# Android resources without the Android SDK (run by Maven in generate-sources).
# Usage: android-resources.sh BASEDIR BUILD_DIR APP_PACKAGE EXTRA_PACKAGES(colon-separated)
# - unpacks the AARs that maven-dependency-plugin copied to BUILD_DIR/aar-files (and test-aar-files);
# - puts their classes.jar and libs/*.jar into BUILD_DIR/classes (test-only ones into BUILD_DIR/test-classes);
# - runs Debian's aapt over src/main/res and every AAR res/: R.java with final ids for the app package
#   (and a full copy for each extra package), one small R per library package, BUILD_DIR/android/resources.ap_;
# - writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
set -euo pipefail

BASEDIR=$1
BUILD=$2
APP_PACKAGE=$3
EXTRA_PACKAGES=${4:-}
AAPT=${AAPT:-aapt}
ANDROID_FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v "$AAPT" >/dev/null || [ ! -f "$ANDROID_FRAMEWORK_RES" ]; then
  echo "android-resources.sh: needs aapt and $ANDROID_FRAMEWORK_RES:" >&2
  echo "  apt-get update && apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AARS=$BUILD/aars
TEST_AARS=$BUILD/test-aars
R_OUT=$BUILD/generated-sources/r
OUT=$BUILD/android

# 1. Unpack the AARs (test-only ones apart)
rm -rf "$AARS" "$TEST_AARS" "$R_OUT" "$OUT"
mkdir -p "$AARS" "$TEST_AARS" "$R_OUT" "$OUT"
for aar in "$BUILD"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  unzip -q -o "$aar" -d "$AARS/$(basename "$aar")"
done
for aar in "$BUILD"/test-aar-files/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$BUILD/aar-files/$(basename "$aar")" ] && continue
  unzip -q -o "$aar" -d "$TEST_AARS/$(basename "$aar")"
done

# 2. aapt2 spellings that aapt1 can't read, rewritten in the unpacked copies only (same meaning)
find "$AARS" -path '*/res/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id\s+name=("[^"]*")\s*/>}{<item type="id" name=$1/>}g;
  s{<id\s+name=("[^"]*")\s*>\s*</id>}{<item type="id" name=$1/>}g;
  s{<attr\s+format="[^"]*"\s+name=("android:[^"]*")}{<attr name=$1}g;
  s{<attr\s+name=("android:[^"]*")\s+format="[^"]*"}{<attr name=$1}g;
  s{<dimen\s+name=("[^"]*")>\s*([-0-9.]+%p?)\s*</dimen>}{<item type="dimen" format="fraction" name=$1>$2</item>}g;'
find "$AARS" -path '*/res/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

# 3. AAR classes onto the class paths (emptied first: a newly excluded source must not leave its old class)
rm -rf "$BUILD/classes" "$BUILD/test-classes"
mkdir -p "$BUILD/classes" "$BUILD/test-classes"
unjar() {
  local rc=0 log
  log=$(unzip -q -o "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
    'module-info.class' 'META-INF/versions/*' 2>&1) || rc=$?
  # 11: no -x pattern matched
  if [ "$rc" -ne 0 ] && [ "$rc" -ne 11 ]; then
    echo "$log" >&2
    echo "android-resources.sh: unzip $1 failed ($rc)" >&2
    exit "$rc"
  fi
}
for dir in "$AARS"/* "$TEST_AARS"/*; do
  [ -d "$dir" ] || continue
  dest=$BUILD/classes
  [[ $dir == "$TEST_AARS"/* ]] && dest=$BUILD/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unjar "$jar" "$dest"
  done
done

# 4. aapt: app res first (first definition wins), then each library res in file-name order
aapt_args=(package -f -m --auto-add-overlay --no-crunch -M "$MANIFEST" -I "$ANDROID_FRAMEWORK_RES")
[ -d "$RES" ] && aapt_args+=(-S "$RES")
declare -A LIB_RTXT=()
for dir in "$AARS"/*; do
  [ -d "$dir" ] || continue
  name=$(basename "$dir")
  # support-library AARs: classes and R only (their res redefine AndroidX attrs with other formats)
  if [[ $name != com.android.support.* ]] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && LIB_RTXT[$pkg]+="$dir/R.txt "
  fi
done
[ -d "$ASSETS" ] && aapt_args+=(-A "$ASSETS")
# the libraries' own assets (e.g. the country code picker's lists), as a Gradle build merges them
for d in "$AARS"/*/assets; do [ -d "$d" ] && aapt_args+=(-A "$d"); done
[ -n "$EXTRA_PACKAGES" ] && aapt_args+=(--extra-packages "$EXTRA_PACKAGES")
aapt_args+=(-J "$R_OUT" --output-text-symbols "$OUT" -F "$OUT/resources.ap_")
"$AAPT" "${aapt_args[@]}"

# 5. One R per library package: its own symbols, with the app's final values (as AGP does)
APP_RTXT=$OUT/R.txt
for pkg in $(printf '%s\n' "${!LIB_RTXT[@]}" | sort); do
  dir=$R_OUT/${pkg//.//}
  mkdir -p "$dir"
  # shellcheck disable=SC2086
  sort -u ${LIB_RTXT[$pkg]} | awk -v pkg="$pkg" -v app="$APP_RTXT" -v out="$dir/R.java" '
    BEGIN {
      while ((getline line < app) > 0) {
        split(line, f, " ")
        v = line; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
        val[f[2] " " f[3]] = v; kind[f[2] " " f[3]] = f[1]
      }
    }
    {
      key = $2 " " $3
      if (key in done) next
      done[key] = 1
      if (!(key in val)) { missing++; next }
      if (!($2 in seen)) { seen[$2] = 1; types[++ntypes] = $2 }
      body[$2] = body[$2] "    public static final " kind[key] " " $3 " = " val[key] ";\n"
    }
    END {
      printf "/* Generated by build/android-resources.sh from the library R.txt and the app R.txt. */\n" > out
      printf "package %s;\n\npublic final class R {\n", pkg > out
      for (i = 1; i <= ntypes; i++) {
        t = types[i]
        printf "  public static final class %s {\n%s  }\n", t, body[t] > out
      }
      printf "}\n" > out
      if (missing) printf "%s: %d symbols not in the app R.txt\n", pkg, missing
    }'
done

# 6. Robolectric's binary resource mode reads these keys
CFG=$BUILD/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-resources.sh: $(find "$R_OUT" -name R.java | wc -l) R classes, $OUT/resources.ap_"
