<?php
// Stand-in for the app's API server: the other articles of category id, newest first.
require __DIR__ . '/lib.php';
answer(array_slice(berita($_GET['id'] ?? ''), 1));
