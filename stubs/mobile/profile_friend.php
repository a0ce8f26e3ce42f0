<?php
// Stand-in for the app's API server: all people.
require __DIR__ . '/lib.php';
answer(people());
