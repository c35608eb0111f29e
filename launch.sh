#!/usr/bin/env bash
# Builds the reactor, then runs the stand-in launcher with every mod on the classpath.
# Usage: ./launch.sh [--game-dir DIR] [--ticks N] [--data DIR]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B install -DskipTests
mvn -q -B -pl stubs dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=runtime
cp="stubs/target/classes:$(cat stubs/target/classpath.txt)"
for mod in 0*/; do cp="$cp:${mod}target/classes"; done
exec java -cp "$cp" standin.Launcher "$@"
