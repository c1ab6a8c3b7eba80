#!/bin/bash
# One-time install step: Debian's aapt and framework-res (R classes), unzip, and the two local jars
# that carry the AARs' classes (build/deps, build/test-deps) into the local Maven repository.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
mvn -B -q -ntp -f build/deps/pom.xml install
mvn -B -q -ntp -f build/test-deps/pom.xml install
