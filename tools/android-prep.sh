#!/usr/bin/env bash
# Prepares the Android parts Maven can't: run by exec-maven-plugin in generate-sources.
#  1. explodes every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#  2. puts each AAR's classes.jar (+ libs/*.jar) on the class path by unzipping it into
#     target/classes (main AARs) or target/test-classes (test-only AARs)
#  3. runs aapt once over the app's res + every AAR's res: R.java for the app and for
#     every AAR package (--extra-packages), and the binary resource table target/resources.ap_
# Usage: android-prep.sh BASEDIR BUILD_DIR
set -euo pipefail
export LC_ALL=C   # deterministic glob order = deterministic -S order and resource IDs
base=$1
build=$2
framework=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}
rdir=$build/generated-sources/aapt
apk=$build/resources.ap_

for tool in "$aapt" unzip; do
  command -v "$tool" >/dev/null || { echo "android-prep: '$tool' not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-prep: $framework missing (apt-get install -y android-framework-res)" >&2; exit 1; }

exploded=()
explode() { # $1 = dir of .aar files, $2 = class output dir; sets exploded=(dirs)
  local aar dir jar
  exploded=()
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # AARs are built for aapt2; rewrite the aapt2-only idioms that aapt 1 rejects:
    #   <id name="x"/>                       -> <item type="id" name="x"/>
    #   <attr format="f" name="android:y"/>  -> <attr name="android:y"/>  (framework attrs keep their format)
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    fi
    # aapt2 lets a layout name an id declared further down; aapt 1 wants @+id there
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
    exploded+=("$dir")
  done
}

mkdir -p "$build/classes" "$build/test-classes" "$rdir"
explode "$build/aar/test" "$build/test-classes"
explode "$build/aar/main" "$build/classes"
main_aars=("${exploded[@]}")

res_args=(-S "$base/src/main/res")
packages=()
for dir in "${main_aars[@]}"; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")

# aapt 1 knows the framework up to API 29: foreground service types added later (microphone)
# are unknown to it, so it gets a copy of the manifest without them; Robolectric reads the
# manifest itself.
manifest=$build/aapt/AndroidManifest.xml
mkdir -p "$build/aapt"
sed -E 's#[[:space:]]android:foregroundServiceType="[^"]*"##' "$base/src/main/AndroidManifest.xml" > "$manifest"

echo "android-prep: ${#main_aars[@]} AARs, aapt over $(( ${#res_args[@]} / 2 )) res dirs"
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$rdir" \
  -F "$apk"
