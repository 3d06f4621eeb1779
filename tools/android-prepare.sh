#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after dependency:copy-dependencies put every AAR in
# target/aar-files/.
#  1. unzip each AAR to target/aar/<group.artifact-version>/
#  2. its classes.jar and libs/*.jar into target/classes (javac's and surefire's class path);
#     -n: never overwrite, so the app's own compiled classes win on a rebuild
#  3. aapt (v1, Debian) compiles src/main/res + every AAR's res/ against framework-res.apk into
#     target/resources.ap_ (read by Robolectric via com/android/tools/test_config.properties) and
#     the app's R.java in target/generated-sources/aapt, with a small R for each library package
#     (and each package named in EXTRA_R_PACKAGES) that extends the app's
# usage: android-prepare.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
base=$1; out=$2; fw=$3

for t in aapt unzip; do
  command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "framework-res.apk missing at $fw (apt-get install -y android-framework-res)" >&2; exit 1; }

# aapt v1 rejects some aapt2-era syntax found in newer AARs' res/values*/*.xml:
#  <id name="x"/>                        -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"/>  -> <attr name="android:x"/> (no format on framework attrs)
#  ="@id/x" in layouts/xml (forward reference to an id declared later) -> ="@+id/x"
sanitize_res() {
  [ -d "$1" ] || return 0
  find "$1" \( -path '*/layout*' -o -path '*/xml*' \) -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g' 
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  '
}

shopt -s nullglob
mkdir -p "$out/aar" "$out/classes"
for f in "$out"/aar-files/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    sanitize_res "$d/res"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -n "$j" -d "$out/classes"
  done
done
rm -rf "$out/classes/META-INF"   # kotlin_module/version files of the AARs; src/main/resources is copied later

# The old support library (com.android.support 28.0.0 = androidx 1.0.0 renamed) declares the same
# attrs as androidx with other formats, which aapt refuses. Its res/ is left out; its packages stay
# in --extra-packages, so android.support.*.R are generated from the (same-named) androidx resources.
SKIP_RES_PREFIXES=${SKIP_RES_PREFIXES:-"com.android.support. android.arch."}

res_args=()
for d in "$out"/aar/*/; do
  d=${d%/}
  skip=
  for p in $SKIP_RES_PREFIXES; do case "$(basename "$d")" in "$p"*) skip=1;; esac; done
  if [ -z "$skip" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

gen="$out/generated-sources/aapt"
rm -rf "$gen"; mkdir -p "$gen"

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -J "$gen" \
  -F "$out/resources.ap_"

# R classes for library packages. AAR classes.jar hold no R; their code reads <pkg>.R$<type>.<name>
# (non-final, so resolved at run time). Instead of aapt --extra-packages (one full copy of the
# merged R per package: ~37k lines each, 90+ packages = minutes of javac), the app R's nested
# classes are made non-final and each referenced package gets a stub R whose nested classes
# extend them: the JVM resolves an inherited static field through the superclass.
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
app_r="$gen/${app_pkg//.//}/R.java"
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$app_r"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$app_r")
rpkgs=$(for j in "$out"/aar/*/classes.jar "$out"/aar/*/libs/*.jar; do
          unzip -p "$j" 2>/dev/null | grep -a -o -E '[a-z][a-zA-Z0-9_/]*/R\$[a-z]+' || true
        done | sed 's|/R\$.*||' | tr / . | sort -u)
n=0
for p in $rpkgs ${EXTRA_R_PACKAGES:-}; do
  case "$p" in android|"$app_pkg") continue;; esac
  f="$gen/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"; } > "$f"
  n=$((n+1))
done
echo "aapt: R.java for $app_pkg ($(wc -l < "$app_r") lines) + $n stub R classes; $(stat -c %s "$out/resources.ap_") bytes in resources.ap_"
