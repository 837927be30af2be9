-- Flash card decks and quizzes of the tablet screen tab/flash, in list order. _view names the drawables:
-- <view>00index (list icon and header), <view>00qc<n> (card front: the word), <view>00ac<n> (card back: the
-- translation); for a "quiz" row it names the asset quiz <view>.xml. _pages is the number of cards.
CREATE TABLE FlashItems (_id INTEGER PRIMARY KEY, _title TEXT, _parent TEXT, _view TEXT, _type TEXT, _pages INTEGER);
INSERT INTO FlashItems VALUES (1, 'Colors', '', 'colors', 'ref', 4);
INSERT INTO FlashItems VALUES (2, 'Numbers', '', 'numbers', 'ref', 3);
INSERT INTO FlashItems VALUES (3, 'Shapes', '', 'shapes', 'ref', 3);
INSERT INTO FlashItems VALUES (4, 'Colors Quiz', '', 'colors00quiz', 'quiz', 10);
