#!/usr/bin/env bash
# Puts the AARs that copy-dependencies left in target/aar on the class path and links the app's
# and their resources with Debian's aapt into R classes and target/resources.ap_.
# $1: the framework-res.apk to link against.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
ids=$t/aar-x/ids/res/values
mkdir -p "$ids"
pkgs=
for scope in main test; do
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  for aar in "$t/aar/$scope"/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$out" && jar xf "$j"); fi
    done
    [ "$scope" = main ] || continue
    pkgs=${pkgs:+$pkgs:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ]; then
      # aapt 10 takes neither <id name=""/> nor format= on android: attrs, and resolves no forward @id.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
      res+=(-S "$d/res")
    fi
    [ -f "$d/R.txt" ] && awk '$2=="id"{print $3}' "$d/R.txt" >> "$ids/names"
  done
done
# aapt takes only ASCII file names: the other assets go into the package after it.
rm -rf "$t/assets"
mkdir -p "$t/assets/ascii" "$t/assets/other"
cp -r "$top/src/main/assets" "$t/assets/ascii/"
(cd "$t/assets/ascii" && LC_ALL=C find assets -type f -name '*[! -~]*' \
  -exec sh -c 'mkdir -p "../other/${1%/*}" && mv "$1" "../other/$1"' _ {} \;)
sort -u "$ids/names" | awk 'BEGIN{print "<resources>"} {print "<item type=\"id\" name=\"" $1 "\"/>"} END{print "</resources>"}' > "$ids/ids.xml"
rm "$ids/names"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -I "$1" \
  -S "$top/src/main/res" "${res[@]}" -S "$t/aar-x/ids/res" -A "$t/assets/ascii/assets" \
  -J "$t/generated-sources/r" --extra-packages "$pkgs" -F "$t/resources.ap_"
(cd "$t/assets/other" && jar uf "$t/resources.ap_" .)
