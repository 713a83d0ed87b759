#!/usr/bin/env bash
# The resource step of the Maven build (pom.xml runs it in generate-sources, after the AARs are
# copied into target/aar and target/aar-test): unpacks them, puts the AARs' classes on the class path, rewrites
# what Debian's aapt 1 rejects in their resources, and runs aapt over the app's manifest and res and
# the AARs' res. Out come R for the app and every library package, and target/resources.ap_, which
# Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
target=${1:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }

unjar() { mkdir -p "$2"; (cd "$2" && jar xf "$1"); }

mkdir -p "$target/classes" "$target/test-classpath/com/android/tools" "$target/generated-sources/r"
rm -rf "$target/aar-res"
for file in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
	rm -rf "${file%.aar}" && unjar "$file" "${file%.aar}"
done
args=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aar/*/; do
	name=$(basename "$aar")
	for jar in "$aar"classes.jar "$aar"libs/*.jar; do
		[ -f "$jar" ] && unjar "$jar" "$target/classes"
	done
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
	[ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
	res="$target/aar-res/$name"
	mkdir -p "$res" && cp -r "$aar/res/." "$res"
	# 1. <id name="x"/> in values files; 2. an attr listed twice in one declare-styleable;
	# 3. a format on an android: attr inside a declare-styleable.
	find "$res" -path '*/values*/*.xml' -exec perl -0pi -e '
		s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
		s{(<declare-styleable\b.*?</declare-styleable>)}{
			my $block = $1; my %seen;
			$block =~ s{(<attr\s[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>))}{$seen{$2}++ ? "" : $1}gse;
			$block =~ s{(<attr\s[^>]*>)}{my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a}ge;
			$block }gse;' {} +
	# 4. @id/x in library layouts that refer forward.
	find "$res" -path '*/layout*/*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
	args+=(-S "$res")
done

aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
	-I "$framework" -J "$target/generated-sources/r" \
	--extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"

for aar in "$target"/aar-test/*/; do
	[ -f "$aar/classes.jar" ] && unjar "$aar/classes.jar" "$target/test-classpath"
done
cat > "$target/test-classpath/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=net.draridor.apps.rappiso.smartarchivo
PROPERTIES
