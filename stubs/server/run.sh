#!/bin/bash
# Starts the replacement server (stubs/server), which stands in for the app's backend:
# 127.0.0.1:18080 for HTTP and HTTPS, 127.0.0.1:18081 for the draw push socket.
# Builds the classes (and the TLS key target/server.p12) with Maven first. Ctrl-C stops it.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q compile
if [ ! target/server-cp.txt -nt pom.xml ]; then
  mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/server-cp.txt -Dmdep.includeScope=compile
fi
exec java -cp "target/classes:$(cat target/server-cp.txt)" server.ReplacementServer "$@"
