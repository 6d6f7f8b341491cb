# Links the resources to R.java's ids, builds the app, runs its test.
set -e
mkdir -p target
d() { java -jar /usr/share/java/ivy.jar -confs default -dependency $1 $2 $3 -cachepath target/$2.cp >/dev/null; }
d org.robolectric android-all 14-robolectric-10818077
d org.robolectric robolectric 4.18.1
d junit junit 4.13.2
A=$(cat target/android-all.cp)
awk -F'[ ;]+' '/class [a-z]/{t=$6}/ int /{print "com.ralnerex.science11152:"t"/"$5" = "$7}' src/main/java/com/ralnerex/science11152/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -I $A --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_
unzip -oq $(tr : '\n' <target/robolectric.cp | grep monitor) classes.jar -d target
C=target/classes:target/classes.jar:src/test/resources:$A:$(cat target/robolectric.cp):$(cat target/junit.cp)
javac -d target/classes -cp $C $(find src -name '*.java')
java -cp $C org.junit.runner.JUnitCore com.ralnerex.science11152.MainActivityTest
