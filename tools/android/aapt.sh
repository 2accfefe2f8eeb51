#!/usr/bin/env bash
# Links the app's resources together with the resources of its AAR dependencies,
# using Debian's aapt (v1) against Debian's framework-res.apk (API 29).
# Run by exec-maven-plugin in generate-sources (see pom.xml), after
# maven-dependency-plugin:build-classpath listed the AAR files (type aar) in Maven's order.
# maven-dependency-plugin cannot unpack AARs ("No such archiver: 'aar'"), so this script does.
#
# Outputs: R.java for the app package and for every AAR package that has resources
# (library bytecode reads its own <package>.R$... fields at run time), and a resource
# apk (resources.arsc + compiled XML) that Robolectric loads via test_config.properties.
set -euo pipefail

BASEDIR=$1        # ${project.basedir}
LOCAL_REPO=$2     # ${settings.localRepository}
AAR_LIST=$3       # dependency:build-classpath output, compile+runtime AARs, in Maven order
TEST_AAR_LIST=$4  # the same for test-only AARs (e.g. androidx.test:monitor from Robolectric)
AAR_DIR=$5        # unpack here, as group/artifact/version/ (compile+runtime)
TEST_AAR_DIR=$6   # unpack here (test-only): only their classes.jar is used
OUT=$7            # ${project.build.directory}/aapt
GEN_SRC=$8        # generated R.java root (added as a source root by build-helper)
ANDROID_ALL=$9    # org.robolectric:android-all version (its android.R lists the newer framework symbols)
APP_PACKAGES=${10} # the app's own packages that import an R class of the one resource set (a:b:..)

AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$OUT" "$GEN_SRC"

# unpack one AAR into $2/<group>/<artifact>/<version>/ once (a marker file keeps edits from repeating)
unpack() {
  local aar=$1 root=$2 dir
  dir=$root/$(dirname "${aar#"$LOCAL_REPO"/}")
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$dir"; else (cd "$dir" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$aar"); fi
    [ -d "$dir/res" ] && patch_res "$dir/res"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

# aapt2-only syntax in modern AARs, rewritten for aapt v1
files_with() { grep -rlE "$1" --include='*.xml' "$2" || true; }   # grep exits 1 on no match
patch_res() {
  local res=$1
  # <id name="x"/> shorthand -> <item type="id" name="x"/>
  files_with '<id name=' "$res" | xargs -r sed -i -E \
    's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
  # framework attrs re-declared with a format inside <declare-styleable> (constraintlayout)
  files_with '<attr format="[^"]*" name="android:' "$res" | xargs -r sed -i -E \
    's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g'
  # fractions in <dimen> (material): <dimen name="x">30%</dimen> -> <item type="dimen">
  files_with '<dimen name="[^"]+">[^<]*%</dimen>' "$res" | xargs -r sed -i -E \
    's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  # <macro> (material 1.6+): inline every @macro/name reference, then drop the definitions
  # (material's macro values are plain ?attr/... and @style/... references: no sed metacharacters)
  local defs
  defs=$(files_with '<macro name=' "$res")
  if [ -n "$defs" ]; then
    sed -n -E 's#^\s*<macro name="([A-Za-z0-9_]+)">([^<]*)</macro>\s*$#s|@macro/\1([^A-Za-z0-9_])|\2\\1|g#p' \
      $defs > "$OUT/macros.sed"
    sed -i -E '/^\s*<macro name=/d' $defs
    files_with '@macro/' "$res" | xargs -r sed -i -E -f "$OUT/macros.sed"
  fi
}

RES_ARGS=(-S "$APP_RES")
RES_DIRS=("$APP_RES")
PACKAGES=()
for aar in $(tr ':' '\n' < "$TEST_AAR_LIST"); do
  case $aar in *.aar) unpack "$aar" "$TEST_AAR_DIR" >/dev/null ;; esac
done
for aar in $(tr ':' '\n' < "$AAR_LIST"); do
  case $aar in *.aar) ;; *) continue ;; esac
  dir=$(unpack "$aar" "$AAR_DIR")
  if [ -d "$dir/res" ]; then
    RES_ARGS+=(-S "$dir/res")
    RES_DIRS+=("$dir/res")
  fi
  # every library with symbols gets its own R class (same ids as the app's R)
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# aapt v1 rejects forward references (@id/x used before @+id/x in the same file); aapt2 allows
# them. Declaring every @+id name once in a values file makes all of them backward references.
mkdir -p "$OUT/ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' "${RES_DIRS[@]}" || true; } | sed 's#@+id/##' | sort -u \
    | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$OUT/ids/values/ids.xml"
RES_ARGS+=(-S "$OUT/ids")

# public framework symbols newer than API 29 (android:attr/lStar, android:attr/windowSplashScreen*,
# android:color/system_*, ...) with their real ids, read from android.R in android-all; generated
# into target/ once (nothing of it is committed)
STUB_RES=$OUT/framework-stub/res
if [ ! -f "$STUB_RES/values/values.xml" ]; then
  mkdir -p "$STUB_RES/values"
  ALL_JAR=$LOCAL_REPO/org/robolectric/android-all/$ANDROID_ALL/android-all-$ANDROID_ALL.jar
  "$AAPT" dump resources "$FRAMEWORK" \
    | sed -n -E 's/^ +spec resource 0x[0-9a-f]+ android:([a-z]+)\/([^:]+):.*/\1\/\2/p' | sort -u > "$OUT/framework-have.txt"
  for t in attr bool color dimen drawable id integer string array; do
    "${JAVA_HOME:+$JAVA_HOME/bin/}javap" -cp "$ALL_JAR" -constants "android.R\$$t" \
      | sed -n -E "s/.* int ([A-Za-z0-9_]+) = ([0-9]+);/$t \1 \2/p"
  done | awk 'NR==FNR { have[$0] = 1; next } !(($1 "/" $2) in have)' "$OUT/framework-have.txt" - \
    | while read -r t n id; do
        case $t in
          attr)     printf '    <attr name="%s" />\n' "$n" ;;
          bool)     printf '    <bool name="%s">false</bool>\n' "$n" ;;
          color)    printf '    <color name="%s">#ff000000</color>\n' "$n" ;;
          dimen)    printf '    <dimen name="%s">0dp</dimen>\n' "$n" ;;
          drawable) printf '    <drawable name="%s">#00000000</drawable>\n' "$n" ;;
          id)       printf '    <item type="id" name="%s" />\n' "$n" ;;
          integer)  printf '    <integer name="%s">0</integer>\n' "$n" ;;
          string)   printf '    <string name="%s"></string>\n' "$n" ;;
          array)    printf '    <array name="%s" />\n' "$n" ;;
        esac
        printf '    <public type="%s" name="%s" id="0x%08x" />\n' "$t" "$n" "$id"
      done > "$OUT/framework-new.xml"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$OUT/framework-new.xml"; echo '</resources>'; } \
    > "$STUB_RES/values/values.xml"
fi
"$AAPT" package -f -x -M "$BASEDIR/tools/android/framework-stub/AndroidManifest.xml" \
  -S "$STUB_RES" -F "$OUT/framework-stub.apk"

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA=()
PACKAGES+=($(tr ':' ' ' <<< "$APP_PACKAGES"))
[ ${#PACKAGES[@]} -gt 0 ] && EXTRA=(--extra-packages "$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd:)")

rm -rf "$GEN_SRC"/* "$OUT/resources.apk"
# The stub must be the first -I. libandroidfw then logs harmless warnings about the two
# "android" packages ("entry count inconsistent", "beyond type entryCount"): filtered out.
set +e
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$OUT/framework-stub.apk" -I "$FRAMEWORK" \
  -J "$GEN_SRC" "${EXTRA[@]}" \
  -F "$OUT/resources.apk" > "$OUT/aapt.log" 2>&1
rc=$?
set -e
grep -vE 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount|^\s*$' "$OUT/aapt.log" >&2 || true
[ $rc -eq 0 ] || { echo "aapt failed with exit code $rc" >&2; exit $rc; }
echo "aapt: $(find "$GEN_SRC" -name R.java | wc -l) R.java, $((${#RES_DIRS[@]} - 1)) AAR res dirs"
