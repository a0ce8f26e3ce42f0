<?php
// Stand-in for the app's API server: the newest article of category id.
require __DIR__ . '/lib.php';
answer(array_slice(berita($_GET['id'] ?? ''), 0, 1));
