#!/bin/sh
# Runs after maven-dependency-plugin copied every AAR into target/aar/.
# 0) runs Jetifier (Jetify.java) on each AAR once
# 1) unzips each AAR and copies its classes.jar (+ libs/*.jar) contents into the build folder's classes/,
#    so javac, kotlinc and surefire all see them
# 2) compiles src/main/res and every AAR's res with Debian's aapt into R.java for the app,
#    each R package the code imports and each AAR package, plus resources.ap_ there for Robolectric
set -e
cd "$(dirname "$0")"
T="${1:-target}"
mkdir -p $T/classes $T/generated-sources/r
S=""
PKGS="com.telveria.ykt.study:com.telveria.ykt.user:com.telveria.ykt.bjy:com.telveria.ykt.playback.ui:com.telveria.ykt.agoralive:com.telveria.ykt.coupon:com.telveria.coupon:com.telveria.ykt.framework:com.telveria.ykt.base:com.telveria.ykt.message:com.telveria.ykt.main:com.telveria.ykt.web:com.telveria.ykt.common:com.telveria.ykt.login:com.telveria.ykt.cashout:com.telveria.ykt.shop:com.baijiahulian.live.ui"
# Jetifier, as Android's build runs it: the libraries outside AndroidX that were built against
# android.support are rewritten to AndroidX
J=""
for a in $T/aar/*.aar; do
  case "$(unzip -p "$a" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p' | head -1)" in
    androidx.*) ;;
    *) [ -f "$a.jetified" ] || J="$J $a $a.jetified" ;;
  esac
done
if [ -n "$J" ]; then
  java -cp "$(ls $T/jetifier/*.jar | tr '\n' :)" Jetify.java $J
  for a in $T/aar/*.aar; do
    if [ "$a.jetified" -nt "$a" ]; then cp "$a.jetified" "$a"; fi
  done
fi
for a in $T/aar/*.aar; do
  d="${a%.aar}"; rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    # aapt2-isms that aapt1 rejects: a format on a re-declared android: attr inside <declare-styleable>,
    # and the <id> tag
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
rm -f $T/classes/META-INF/MANIFEST.MF
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
