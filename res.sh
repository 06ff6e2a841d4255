#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar and links all resources with Debian's aapt
# into R.java (for the app, each AAR's package and cn.smssdk) and target/app-res.apk.
set -e
cd target/aar
for f in *.aar; do d=${f%.aar}; [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }; done
# aapt 1 reads no <id/> tag: write each as <item type="id"/>
sed -i "s/<id name=\"\([^\"]*\)\" *\/>/<item type=\"id\" name=\"\1\"\/>/g" */res/values/values.xml 2>/dev/null || true
cd ../..
S=; P=
for d in target/aar/*/; do
  [ -d "${d}res" ] && S="$S -S ${d}res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)"
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/app-res.apk \
  --extra-packages "${P#:}:cn.smssdk"
