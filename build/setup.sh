#!/usr/bin/env bash
# Installs what the build needs and a new machine lacks: Debian's aapt2 and the framework resources it links against.
set -euo pipefail
if [ ! -x /usr/bin/aapt2 ] || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update
    apt-get install -y aapt android-framework-res
fi
