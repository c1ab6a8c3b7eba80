#!/bin/bash
# Takes each AAR that copy-dependencies put in $1/aar (the module's target folder): its classes (classes.jar, libs/*.jar)
# go into $1/classes, its res folder and manifest into $1/classes/aar-res/<name>/.
set -e
cd "$1"
mkdir -p classes/aar-res work
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "work/$name" && mkdir -p "work/$name"
  unzip -q -o "$aar" -d "work/$name"
  for j in "work/$name/classes.jar" "work/$name"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' -d classes
  done
  mkdir -p "classes/aar-res/$name"
  cp "work/$name/AndroidManifest.xml" "classes/aar-res/$name/"
  [ -d "work/$name/res" ] && cp -r "work/$name/res" "classes/aar-res/$name/"
  [ -f "work/$name/R.txt" ] && cp "work/$name/R.txt" "classes/aar-res/$name/"
done
exit 0
