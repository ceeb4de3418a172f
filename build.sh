#!/bin/sh
# Packages the app under the ids in R.java into target/res.apk, then runs the tests.
set -e
rm -rf target && mkdir target && cp -r src/main/res target/res
awk -F'[ =;]+' 'BEGIN{print "<resources>"} /class [a-z]+ /{t=$6} /int /{if(t=="style")gsub(/_/,".",$5)
  print "<public type=\""t"\" name=\""$5"\" id=\""$6"\"/>"} END{print "</resources>"}' src/main/java/ru/ixtania/mobile/nemuro/R.java > target/res/values/public.xml
aapt package -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -F target/res.apk
javac -d target/classes -cp /usr/share/java/junit4.jar $(find src -name '*.java')
java -cp target/classes:/usr/share/java/junit4.jar org.junit.runner.JUnitCore ru.ixtania.mobile.nemuro.BuiltAppTest
