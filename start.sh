#!/usr/bin/env bash
# Starts the app: builds it, starts the backend stand-in, launches MainApplication and
# MainActivity under Robolectric (native graphics), lets the splash end, prints the texts on
# screen and saves target/start-screenshot.png. See src/test/kotlin/start/AppStart.kt.
set -euo pipefail
cd "$(dirname "$0")"
exec ./build.sh -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
