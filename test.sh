#!/bin/sh
cd "$(dirname "$0")" && mvn -q clean package dependency:build-classpath -Dmdep.outputFile=target/cp || exit 1
cp=$PWD/target/classes:$(cat target/cp)
cd "$(mktemp -d)" || exit 1
pass=0 fail=0
check() { if [ "$2" = "$3" ]; then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAIL $1: $2"; fi; }
start() { printf '%s\n' "$@" | LC_ALL=C.UTF-8 java $opt -cp "$cp" org.bukkit.Bukkit 2>&1; }
check enable "$(start 'world /wand'; cmp plugins/PluginBlocker/config.yml "$OLDPWD/src/main/resources/config.yml")" runs
printf 'world_nether: [Tools]\nend: [Tools]\nworld: [Other]\n' > plugins/PluginBlocker/config.yml
check block "$(start 'world_nether /wand' 'world_nether /W' 'world_nether /Tools:w x' 'world /other:wand')" \
    "$(printf '\302\247cThis command is disabled in this world!\ncancelled\n%.0s' 1 2 3 4)"
check run "$(start 'world /wand' 'end /wand' 'world_nether /help' 'world_nether /:' 'world_nether /tools:')" \
    "$(printf 'runs\n%.0s' 1 2 3 4 5)"
opt=-Dpluginblocker.bypass=true
check bypass "$(start 'world_nether /wand')" runs
printf '\n%s passed, %s failed\n' $pass $fail
[ $fail = 0 ]
