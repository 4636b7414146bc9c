#!/usr/bin/env bash
# One command for the whole toolchain: ./build.sh [extra mvn args]
#  1. installs Debian's aapt + android-framework-res (+ unzip) when missing,
#  2. re-locks the AndroidX graph (tools/lock-androidx.py) when androidx-deps/spec.xml changed
#     (and then wipes target/, since unpacked AARs of old versions would linger there),
#  3. runs `mvn -q test` (AAR unpack -> aapt R.java/resources.ap_ -> kotlinc+compose -> javac -> Robolectric)
#     and prints one "N passed, N failed, N skipped" line from the surefire reports.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
spec_sha=$(sha256sum androidx-deps/spec.xml | cut -d' ' -f1)
if ! grep -q "spec-sha256: $spec_sha" androidx-deps/deps-lock.xml 2>/dev/null; then
  python3 tools/lock-androidx.py
  rm -rf target
fi
rm -rf target/surefire-reports
rc=0
mvn -q -B test "$@" || rc=$?
cat target/surefire-reports/*.txt 2>/dev/null | awk -F'[:,]' '/^Tests run:/ {t+=$2; f+=$4+$6; s+=$8}
  END {printf "%d passed, %d failed, %d skipped\n", t-f-s, f, s}'
exit $rc
