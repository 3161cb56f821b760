#!/usr/bin/env bash
# The Android steps of the Maven build (generate-sources): puts the classes of every AAR on
# the class path, makes R for the app and each library package with resources in one aapt
# pass, and writes the binary resource apk and the test config that Robolectric reads.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ] || ! command -v unzip >/dev/null; then
	apt-get install -y aapt android-framework-res unzip >/dev/null 2>&1 ||
		{ apt-get update >/dev/null && apt-get install -y aapt android-framework-res unzip >/dev/null; }
fi

aars=$out/aars
gen=$out/generated-sources/r
mkdir -p "$aars" "$gen" "$out/classes" "$out/test-classes/com/android/tools"
res=()
packages=()
for aar in $(tr ':' ' ' < "$out/aars-all.txt"); do
	dir=$aars/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
	if [ ! -d "$dir" ]; then
		unzip -q -o "$aar" -d "$dir"
	fi
	classes=$out/test-classes
	if tr ':' '\n' < "$out/aars-main.txt" | grep -qxF "$aar"; then
		classes=$out/classes
	fi
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
	done
	if [ "$classes" = "$out/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
		res+=(-S "$dir/res")
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
	fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
	-M "$base/src/main/AndroidManifest.xml" -I "$framework" \
	-S "$base/src/main/res" "${res[@]}" \
	--extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.code.clkj.datausermember
PROPS
